/*
 * Holds one snapshot of the e-mail login form: its e-mail, password and error texts and its valid
 * and loading flags. A state is made only through Builder. builder() starts from empty texts and
 * false flags. toBuilder() copies all five values into a fresh builder, so a caller can change one
 * field and build a new state while the old one stays as it was. Nothing is checked on build, so a
 * null passed to a setter is kept as it is.
 */
package com.cydelix.mobile.android.core.presentation.login.model;

/**
 * What the e-mail login form shows: the typed e-mail and password, the error message (empty for
 * none), whether both fields are filled and whether a login is running. Immutable; a changed state
 * is built from {@link #toBuilder()}.
 */
public final class LoginFormState {

    private final String email;
    private final String password;
    private final String error;
    private final boolean valid;
    private final boolean loading;

    /**
     * Copies the builder's values, so changing or reusing the builder after build leaves this
     * state unchanged.
     */
    private LoginFormState(Builder builder) {
        email = builder.email;
        password = builder.password;
        error = builder.error;
        valid = builder.valid;
        loading = builder.loading;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every field must be listed here; a field added to the class but not copied here would fall
     * back to its builder default in each derived state.
     */
    public Builder toBuilder() {
        return new Builder()
                .setEmail(email)
                .setPassword(password)
                .setError(error)
                .setValid(valid)
                .setLoading(loading);
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getError() {
        return error;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isLoading() {
        return loading;
    }

    public static final class Builder {
        private String email = "";
        private String password = "";
        private String error = "";
        private boolean valid;
        private boolean loading;

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setError(String error) {
            this.error = error;
            return this;
        }

        public Builder setValid(boolean valid) {
            this.valid = valid;
            return this;
        }

        public Builder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public LoginFormState build() {
            return new LoginFormState(this);
        }
    }
}
