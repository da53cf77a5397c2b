// Stand-in for androidx.emoji2's EmojiCompat: loads a metadata table on the main looper
// and marks emoji (ICU's emoji properties) with EmojiSpan.
package emoji2;

import android.content.Context;
import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.ArraySet;

import com.google.flatbuffers.FlatBufferBuilder;

public final class EmojiCompat {
    public static volatile EmojiCompat instance;

    public MetadataRepo metadataRepo;
    // 0 loading, 1 succeeded, 2 failed, 3 default
    private int loadState;
    private final ArraySet<LoadCallback> callbacks = new ArraySet<>();

    public static void init(Context context) {
        EmojiCompat emojiCompat = new EmojiCompat();
        instance = emojiCompat;
        new Handler(Looper.getMainLooper()).post(emojiCompat::load);
    }

    public static EmojiCompat get() {
        EmojiCompat emojiCompat = instance;
        if (emojiCompat == null) {
            throw new IllegalStateException("EmojiCompat is not initialized");
        }
        return emojiCompat;
    }

    private void load() {
        // The metadata table: one int field, the metadata version.
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.startTable(1);
        builder.addInt(0, 1, 0);
        builder.finish(builder.endTable());
        this.metadataRepo = new MetadataRepo(new MetadataList(builder.dataBuffer()));
        // Always succeeds here, while the library sets state 2 when no emoji font metadata can be
        // loaded.
        this.loadState = 1;
        for (LoadCallback callback : this.callbacks) {
            callback.onLoadEnded(1);
        }
        this.callbacks.clear();
    }

    public int getLoadState() {
        return this.loadState;
    }

    public void registerInitCallback(LoadCallback callback) {
        if (this.loadState == 1 || this.loadState == 2) {
            // Runs at once on the caller's thread, while the library posts the callback to the
            // main thread.
            callback.onLoadEnded(this.loadState);
        } else {
            this.callbacks.add(callback);
        }
    }

    public CharSequence process(CharSequence text, int start, int end) {
        // Runs even before loading ends, while the library throws IllegalStateException until it
        // is initialized.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
        int index = start;
        while (index < end) {
            int codePoint = Character.codePointAt(text, index);
            int emojiEnd = index + Character.charCount(codePoint);
            if (UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI_PRESENTATION)) {
                // Variation selectors, skin tones and ZWJ-joined emoji belong to the emoji before them.
                while (emojiEnd < end) {
                    int next = Character.codePointAt(text, emojiEnd);
                    if (next == 0x200D && emojiEnd + 1 < end
                            && UCharacter.hasBinaryProperty(Character.codePointAt(text, emojiEnd + 1), UProperty.EMOJI)) {
                        emojiEnd += 1 + Character.charCount(Character.codePointAt(text, emojiEnd + 1));
                    } else if (next == 0xFE0E || next == 0xFE0F || UCharacter.hasBinaryProperty(next, UProperty.EMOJI_MODIFIER)) {
                        emojiEnd += Character.charCount(next);
                    } else {
                        break;
                    }
                }
                if (spannable == null) {
                    spannable = new SpannableString(text);
                }
                if (spannable.getSpans(index, emojiEnd, EmojiSpan.class).length == 0) {
                    spannable.setSpan(new EmojiSpan(), index, emojiEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            index = emojiEnd;
        }
        return spannable == null ? text : spannable;
    }
}
