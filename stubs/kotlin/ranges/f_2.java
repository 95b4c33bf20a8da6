// Stand-in for outside code that no registry serves under this name; Kotlin may not declare in kotlin.*.
package kotlin.ranges;

public final class f_2 {
    private f_2() {
    }

    public static float d(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
