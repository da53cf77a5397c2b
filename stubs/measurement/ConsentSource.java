// Stand-in for Analytics' consent sources, each with the character it is written as.
package measurement;

public enum ConsentSource {
    UNSET('-'),
    API('a'),
    TCF('t'),
    MANIFEST('m'),
    INITIALIZATION('i');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
