/*
 * Binds a PrizeLabels model onto six TextViews of a prize row. The constructor maps seven tagged
 * views (the root plus six texts), stores them and clears their tags, then invalidateAll marks
 * everything dirty. setModel sets a flag and requests a rebind. executeBindings later reads all
 * six label getters in one pass and writes them to the views. The setter and the binder share the
 * dirty flags, which are guarded by the instance lock.
 */
package com.privetec.android.speakerswire.databinding;

import android.widget.TextView;

public class InfoItemBindingImpl extends InfoItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // There is no id map, so every view reaches its slot through its binding tag.
        viewsWithIds = null;
    }

    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidate; the initial -1 keeps
     * every bit set until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // textView fields
    private final android.widget.TextView firstText;
    private final android.widget.TextView secondText;
    private final TextView thirdText;

    public InfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private InfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order: 0 root, 1 firstText, 2 dateText, 3 secondText, 4 titleText, 5 thirdText, 6
        // valueText.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6]);
        this.titleText.setTag(null);


        // root layout
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);

        this.secondText = (android.widget.TextView) bindings[3];
        this.secondText.setTag(null);

        this.thirdText = (android.widget.TextView) bindings[5];
        this.thirdText.setTag(null);

        this.dateText.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * The reference is stored before the flag is set, so executeBindings, which reads this.model,
     * sees the new value. The flag is OR-ed in, so a pending full invalidate is kept.
     */
    @Override
    public void setModel(com.privetec.android.speakerswire.swooperstar.viewmodels.PrizeLabels Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.privetec.android.speakerswire.swooperstar.viewmodels.PrizeLabels model = this.model;

        java.lang.String modelFirstPrizeAmount = null;
        // Mask 0x3 passes on either a new model or a full invalidate. For example, construction
        // leaves 0x2, setModel makes it 0x3, and 0x3 & 0x3 is non-zero, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, every label stays null, and null is what each TextView
                // receives below.
                if (model != null) {
                    // read model.firstPrizeAmount
                    modelFirstPrizeAmount = model.getFirstPrizeAmount();
                }

        }

        java.lang.String modelFirstPrizeName = null;
        java.lang.String modelThirdPrizeAmount = null;
        java.lang.String modelSecondPrizeName = null;
        java.lang.String modelSecondPrizeAmount = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.firstPrizeName
                    modelFirstPrizeName = model.getFirstPrizeName();
                    // read model.thirdPrizeAmount
                    modelThirdPrizeAmount = model.getThirdPrizeAmount();
                    // read model.secondPrizeName
                    modelSecondPrizeName = model.getSecondPrizeName();
                    // read model.secondPrizeAmount
                    modelSecondPrizeAmount = model.getSecondPrizeAmount();
                }

        }

        java.lang.String modelThirdPrizeName = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.thirdPrizeName
                    modelThirdPrizeName = model.getThirdPrizeName();
                }

        }
        // Each view takes one getter's value: titleText gets firstPrizeName, firstText gets
        // thirdPrizeAmount, secondText gets secondPrizeAmount, thirdText gets secondPrizeName,
        // dateText gets firstPrizeAmount and valueText gets thirdPrizeName.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelFirstPrizeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, modelThirdPrizeAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, modelSecondPrizeAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, modelSecondPrizeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, modelFirstPrizeAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelThirdPrizeName);
        }
    }
}
