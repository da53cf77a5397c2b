// Stand-in for androidx's result contracts: 1 request permissions, 2 start an activity for
// result, 3 start an intent sender for result.
package activity;

public final class ActivityResultContractFactory {
    public final int kind;

    public ActivityResultContractFactory(int kind) {
        this.kind = kind;
    }
}
