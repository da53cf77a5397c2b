// Stand-in for androidx.emoji2's EmojiSpan: marks one emoji in a text.
package emoji2;

public final class EmojiSpan {
}
