// Stand-in for androidx.emoji2's EmojiSpan: marks one emoji in a text.
package w0;

public final class EmojiSpan {
}
