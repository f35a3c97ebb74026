package android.support.v4n.view;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ViewPager that TabBarView imports, which no registry serves: a plain View so
 * that the interface compiles.
 */
public class ViewPager extends View {

    public ViewPager(Context context) {
        super(context);
    }
}
