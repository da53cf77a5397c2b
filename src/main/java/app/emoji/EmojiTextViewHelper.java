/*
 * Toggles emoji support on a TextView by adding or removing an EmojiInputFilter and by wrapping or
 * unwrapping its transformation method. setEnabled stores the flag and then re-applies both, so
 * after each call the view's filters and transformation match the new flag. setAllCaps only
 * re-applies the transformation, and only when caps are turned on. A password transformation is
 * never wrapped.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import emoji2.EmojiHelperBase;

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
        if (this.enabled) {
            int length = filters.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (filters[i] == this.emojiFilter) {
                        // The filter is already present, so the same array comes back and no
                        // duplicate is added.
                        return filters;
                    }
                    i++;
                } else {
                    // Appends this helper's filter last; for example, two filters in give a
                    // three-element array with the emoji filter at index 2.
                    InputFilter[] newFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, newFilters, 0, length);
                    newFilters[length] = this.emojiFilter;
                    return newFilters;
                }
            }
        } else {
            // When disabled, every EmojiInputFilter is removed, not only this helper's own
            // instance, and their indices are collected first to size the result.
            SparseArray emojiFilters = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    emojiFilters.put(i, inputFilter);
                }
            }
            if (emojiFilters.size() == 0) {
                return filters;
            }
            // For example, four filters with emoji ones at indices 1 and 3 give a two-element
            // array holding the filters from indices 0 and 2, in order.
            InputFilter[] newFilters = new InputFilter[filters.length - emojiFilters.size()];
            int kept = 0;
            for (int i = 0; i < filters.length; i++) {
                if (emojiFilters.indexOfKey(i) < 0) {
                    newFilters[kept] = filters[i];
                    kept++;
                }
            }
            return newFilters;
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateTransformationMethod();
        // Reads the current filters back through getFilters, so the view gains or loses the emoji
        // filter to match the new flag.
        this.textView.setFilters(getFilters(this.textView.getFilters()));
    }

    public final void updateTransformationMethod() {
        TransformationMethod transformationMethod = this.textView.getTransformationMethod();
        if (!this.enabled) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                // Unwrapping restores the method the wrapper was built around, which may be null.
                transformationMethod = ((EmojiTransformationMethod) transformationMethod).delegate;
            }
        } else if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
            transformationMethod = new EmojiTransformationMethod(transformationMethod);
        }
        this.textView.setTransformationMethod(transformationMethod);
    }
}
