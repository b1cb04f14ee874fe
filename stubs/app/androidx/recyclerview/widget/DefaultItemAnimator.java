// Stand-in for AndroidX RecyclerView's DefaultItemAnimator: the stand-in RecyclerView does not animate.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
