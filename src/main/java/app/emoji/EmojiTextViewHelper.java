package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import emoji2.EmojiHelperBase;

/**
 * Keeps the filters and transformation method of textView in step with enabled.
 */
public final class EmojiTextViewHelper extends EmojiHelperBase {
    public boolean enabled;
    public final EmojiInputFilter emojiFilter;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (allCaps) {
            updateTransformationMethod();
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        // Adds emojiFilter at most once, compared by identity, at the end: [A, B] becomes [A, B,
        // emojiFilter]; an array already holding it comes back unchanged.
        if (this.enabled) {
            int length = filters.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (filters[i] == this.emojiFilter) {
                        return filters;
                    }
                    i++;
                } else {
                    InputFilter[] inputFilterArr = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, inputFilterArr, 0, length);
                    inputFilterArr[length] = this.emojiFilter;
                    return inputFilterArr;
                }
            }
        } else {
            // Removes every EmojiInputFilter by type, not only emojiFilter, keeping order: [A, E,
            // B] becomes [A, B]; with none found the same array is returned.
            SparseArray sparseArray = new SparseArray(1);
            for (int i2 = 0; i2 < filters.length; i2++) {
                InputFilter inputFilter = filters[i2];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i2, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return filters;
            }
            int length2 = filters.length;
            InputFilter[] inputFilterArr2 = new InputFilter[filters.length - sparseArray.size()];
            int i3 = 0;
            for (int i4 = 0; i4 < length2; i4++) {
                if (sparseArray.indexOfKey(i4) < 0) {
                    inputFilterArr2[i3] = filters[i4];
                    i3++;
                }
            }
            return inputFilterArr2;
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Set first, because both updates below read enabled.
        this.enabled = enabled;
        updateTransformationMethod();
        this.textView.setFilters(getFilters(this.textView.getFilters()));
    }

    public final void updateTransformationMethod() {
        TransformationMethod transformationMethod = this.textView.getTransformationMethod();
        if (!this.enabled) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                transformationMethod = ((EmojiTransformationMethod) transformationMethod).delegate;
            }
        } else if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
            transformationMethod = new EmojiTransformationMethod(transformationMethod);
        }
        this.textView.setTransformationMethod(transformationMethod);
    }
}
