/*
 * Connects UserProfileViewModel to the edit-profile views. setUser registers the model as observed
 * field 0 and sets dirty bit 0x1, and any whole-object change the model reports arrives through
 * onFieldChange and onChangeUser, which set the same bit. invalidateAll sets 0x2 instead. On the
 * next rebind, executeBindings reads the user id and profile image URL, shows avatarView only when
 * that id equals the session's user id, and loads the URL into avatarImage. All dirty-bit access
 * happens under the instance lock.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.config.SessionManager;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.viewmodel.UserProfileViewModel;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditProfileBindingImpl extends EditProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are not in this table; the two avatar views fill them, and their tags are
        // cleared after mapping.
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.blur, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.name_layout, 7);
        sViewsWithIds.put(R.id.full_name_etv, 8);
        sViewsWithIds.put(R.id.username_layout, 9);
        sViewsWithIds.put(R.id.username_etv, 10);
        sViewsWithIds.put(R.id.error, 11);
        sViewsWithIds.put(R.id.directives, 12);
        sViewsWithIds.put(R.id.next_tv, 13);
    }
    // views
    private final ConstraintLayout rootLayout;

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Fourteen slots: the root, the two avatar views and eleven id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }
    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 matches the single observed slot that setUser registers with
        // updateRegistration(0, ...).
        super(bindingComponent, view, 1
            , (View) bindings[5]
            , (LinearLayout) bindings[12]
            , (TextViewFonted) bindings[11]
            , (EditText) bindings[8]
            , (View) bindings[3]
            , (LinearLayout) bindings[7]
            , (TextViewFonted) bindings[13]
            , (ScrollView) bindings[6]
            , (Toolbar) bindings[4]
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[1]
            , (EditText) bindings[10]
            , (LinearLayout) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags the avatar views carried for mapping, as is done for the root.
        this.avatarView.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; executeBindings tests 0x3, so this refreshes the
                // avatar views just as a user change does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUser(UserProfileViewModel user) {
        // Registers a change listener on the new model in place of the previous one, so later
        // changes to it are routed to onFieldChange with local id 0.
        updateRegistration(0, user);
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the variable change to this binding's own property listeners.
        notifyPropertyChanged(29);
        // Schedules executeBindings rather than running it now, so several setters called in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the user model registered in setUser.
                return onChangeUser((UserProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(UserProfileViewModel User, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled. A whole-object change marks the user dirty and returns
            // true, so a rebind is requested. A notification for a single property returns false
            // and is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local once, so every read in this pass sees the same model.
        UserProfileViewModel user = mUser;
        java.lang.String userAvatarImageUrl = null;
        boolean userUserIdIsCurrentUserUserId = false;
        // With a null user these defaults stay: user id 0 and a null URL.
        long userUserId = 0;

        // Bit 0x1 (user set or changed) or bit 0x2 (full invalidation) triggers the reads; with
        // neither set, the views are left untouched. The session id is fetched fresh on each pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // read user.userId and user.profileImageUrl
                if (user != null) {
                    userUserId = user.getUserId();
                    userAvatarImageUrl = user.getProfileImageUrl();
                }

                // the avatar view is only shown on the signed-in user's own profile
                userUserIdIsCurrentUserUserId = (SessionManager.getInstance().getUserId() == userUserId);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a session id of 42 and a user id of 42 give true, so the avatar view is
            // made visible; a user id of 7 gives false. With a null user the id stays 0 and
            // matches only a session id of 0.
            this.avatarView.setVisibility(VisibilityUtil.toVisibility(userUserIdIsCurrentUserUserId));
            // When the user is null, a null URL is passed through as is; the last two arguments
            // are always null here.
            ViewExtensionsKt.loadImage(this.avatarImage, userAvatarImageUrl, (Drawable) null, (Integer) null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
