/*
 * Data binding for the invite-friends layout. It wires three views to indexed click listeners that
 * call the view model's share methods, and it drives the footer's visibility from an ObservableInt
 * the view model exposes. A long of dirty bits records what changed: 0x1 for the observable, 0x2
 * for a new view model and 0x4 for a full invalidation. setViewModel, onFieldChange and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the bits
 * under the lock and updates only the views those bits cover.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.callbacks.click.IndexedClickListener;
import com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels.InviteFriendsViewModel;
import com.cydelix.mobile.android.da.R;

public class InviteFriendsBinding extends InviteFriendsMainContentBinding implements IndexedClickListener.Callback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 4 and 5 of the array that mapBindings fills; the remaining slots
     * come from views tagged for binding in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.invite_friends_image, 4);
        sViewsWithIds.put(R.id.invite_friends_description, 5);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener inviteClickListener;
    private final View.OnClickListener skipClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public InviteFriendsBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 to 3 are the bound text views, and 4 and 5
        // are the views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InviteFriendsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observable fields this binding registers, which is the single
        // visibility ObservableInt held in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // initialize fields
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.footerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Listeners
        this.inviteClickListener = new IndexedClickListener(this, 2);
        this.skipClickListener = new IndexedClickListener(this, 3);
        this.closeClickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced; 0x4 on its own still
            // reaches every block in executeBindings because the 0x7 mask includes it.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the variable id this layout uses for its view model; any other id is rejected by
        // returning false.
        if (5 == variableId) {
            setViewModel((InviteFriendsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final InviteFriendsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings fetch the visibility observable again from
            // the new view model.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, final Object object, int sub) {
        final boolean dataBindingUpdated;
        switch (index) {
            // Slot 0 is the only registered observable, so any other index reports no change.
            case 0:
                dataBindingUpdated = this.onChangeInviteText((ObservableInt) object, sub);
                break;
            default:
                dataBindingUpdated = false;
                break;
        }
        return dataBindingUpdated;
    }

    private boolean onChangeInviteText(ObservableInt viewModelInviteTextVisibility, int sub) {
        // Only a notification with property id 0 marks the binding dirty; other property ids are
        // ignored.
        if (sub == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy dirty flags to access and clear them safely from the synchronized block
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        // Local variables and data binding Observables
        final InviteFriendsViewModel viewModel = this.viewModel;
        ObservableInt viewModelInviteTextVisibility = null;
        int integerViewModelInviteTextVisibility = 0;

        // Any dirty bit fetches the observable again. With a null view model, registration 0 is
        // cleared by passing null and the visibility falls back to 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelInviteTextVisibility = viewModel.getTelephonyVisibility();
            }
            // Registering again on each pass moves the listener to the current view model's
            // observable, so later changes to it set bit 0x1.
            this.updateRegistration(0, viewModelInviteTextVisibility);
            if (viewModelInviteTextVisibility != null) {
                integerViewModelInviteTextVisibility = viewModelInviteTextVisibility.get();
            }
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleView.setOnClickListener(this.inviteClickListener);
            this.actionView.setOnClickListener(this.closeClickListener);
            this.footerView.setOnClickListener(this.skipClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The int goes straight to setVisibility, so the observable must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.footerView.setVisibility(integerViewModelInviteTextVisibility);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClicked(int id, View view) {
        // Reads the view model at click time, so a click that comes before setViewModel, or after
        // it was set to null, does nothing. Id 2 (subtitle view) calls shareViaEmail, id 3 (footer
        // view) calls shareViaSms and id 1 (action view) calls shareViaGooglePlus.
        final InviteFriendsViewModel viewModel = this.viewModel;
        switch (id) {
            case 2:
                final boolean viewModelNotNull2 = viewModel != null;
                if (viewModelNotNull2) {
                    viewModel.shareViaEmail();
                }
                break;
            case 3:
                final boolean viewModelNotNull3 = viewModel != null;
                if (viewModelNotNull3) {
                    viewModel.shareViaSms();
                }
                break;
            case 1:
                final boolean viewModelNotNull1 = viewModel != null;
                if (viewModelNotNull1) {
                    viewModel.shareViaGooglePlus();
                }
                break;
        }
    }
}
