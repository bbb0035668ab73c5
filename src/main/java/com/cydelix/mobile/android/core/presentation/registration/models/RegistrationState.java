/*
 * Keeps the registration form's state as one immutable value. builder() starts from the defaults,
 * build() takes a snapshot of a Builder, and toBuilder() copies every field back into a fresh
 * Builder, so a caller changes only the fields it sets and then rebuilds. The fields are the
 * current step, the three typed texts with their filled flags, the error message, two resource ids
 * for the choices step, and three flags for the requests in progress.
 */
package com.cydelix.mobile.android.core.presentation.registration.models;

/**
 * The registration form as one immutable value: the step shown (0 the account choices, 1 the first
 * name, 2 the e-mail address, 3 the password), the typed fields and whether each is filled, the
 * error message (empty for none), the texts of the choices step and which request is running. A
 * changed state is built from {@link #toBuilder()}.
 */
public final class RegistrationState {

    private final int step;
    private final boolean firstNameValid;
    private final boolean emailValid;
    private final boolean passwordValid;
    private final String errorMessage;
    private final String firstName;
    private final String email;
    private final String password;
    private final int titleRes;
    private final int goToLoginTextRes;
    private final boolean submittingFirstName;
    private final boolean submittingEmail;
    private final boolean creatingAccount;

    /**
     * Takes every builder field at build time; changing the builder afterwards leaves this state
     * untouched.
     */
    private RegistrationState(Builder builder) {
        step = builder.step;
        firstNameValid = builder.firstNameValid;
        emailValid = builder.emailValid;
        passwordValid = builder.passwordValid;
        errorMessage = builder.errorMessage;
        firstName = builder.firstName;
        email = builder.email;
        password = builder.password;
        titleRes = builder.titleRes;
        goToLoginTextRes = builder.goToLoginTextRes;
        submittingFirstName = builder.submittingFirstName;
        submittingEmail = builder.submittingEmail;
        creatingAccount = builder.creatingAccount;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts a builder that holds all thirteen fields of this state. For example,
     * state.toBuilder().step(2).build() gives a state equal to this one except that its step is 2.
     * A field added to the class must be copied here too, or every change made through toBuilder
     * would silently reset that field to the builder default.
     */
    public Builder toBuilder() {
        return new Builder()
                .step(step)
                .firstNameValid(firstNameValid)
                .emailValid(emailValid)
                .passwordValid(passwordValid)
                .errorMessage(errorMessage)
                .firstName(firstName)
                .email(email)
                .password(password)
                .titleRes(titleRes)
                .goToLoginTextRes(goToLoginTextRes)
                .submittingFirstName(submittingFirstName)
                .submittingEmail(submittingEmail)
                .creatingAccount(creatingAccount);
    }

    public int getStep() {
        return step;
    }

    public boolean isFirstNameValid() {
        return firstNameValid;
    }

    public boolean isEmailValid() {
        return emailValid;
    }

    public boolean isPasswordValid() {
        return passwordValid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * A resource id, 0 until it is set; this state stores the id only and never resolves it to
     * text.
     */
    public int getTitleRes() {
        return titleRes;
    }

    public int getGoToLoginTextRes() {
        return goToLoginTextRes;
    }

    public boolean isSubmittingFirstName() {
        return submittingFirstName;
    }

    public boolean isSubmittingEmail() {
        return submittingEmail;
    }

    public boolean isCreatingAccount() {
        return creatingAccount;
    }

    /**
     * No constructor is declared, so new RegistrationState.Builder() also works besides builder()
     * and toBuilder(), and starts from the same defaults.
     */
    public static final class Builder {
        private int step;
        private boolean firstNameValid;
        private boolean emailValid;
        private boolean passwordValid;
        /**
         * The strings start empty, not null, so a state built without setting them has an empty
         * error message and empty fields. An empty errorMessage means there is no error to show.
         */
        private String errorMessage = "";
        private String firstName = "";
        private String email = "";
        private String password = "";
        private int titleRes;
        private int goToLoginTextRes;
        private boolean submittingFirstName;
        private boolean submittingEmail;
        private boolean creatingAccount;

        /**
         * The step is stored exactly as given; nothing here holds it to the range 0 to 3.
         */
        public Builder step(int step) {
            this.step = step;
            return this;
        }

        public Builder firstNameValid(boolean firstNameValid) {
            this.firstNameValid = firstNameValid;
            return this;
        }

        public Builder emailValid(boolean emailValid) {
            this.emailValid = emailValid;
            return this;
        }

        public Builder passwordValid(boolean passwordValid) {
            this.passwordValid = passwordValid;
            return this;
        }

        /**
         * A null argument is stored as it is; the empty-string default applies only when this
         * setter is never called.
         */
        public Builder errorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder titleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder goToLoginTextRes(int goToLoginTextRes) {
            this.goToLoginTextRes = goToLoginTextRes;
            return this;
        }

        public Builder submittingFirstName(boolean submittingFirstName) {
            this.submittingFirstName = submittingFirstName;
            return this;
        }

        public Builder submittingEmail(boolean submittingEmail) {
            this.submittingEmail = submittingEmail;
            return this;
        }

        public Builder creatingAccount(boolean creatingAccount) {
            this.creatingAccount = creatingAccount;
            return this;
        }

        /**
         * Each call makes a new state, so one builder can produce several states that differ only
         * in what was set between the calls.
         */
        public RegistrationState build() {
            return new RegistrationState(this);
        }
    }
}
