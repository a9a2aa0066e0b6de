package inflation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Layout inflater factory of the banking screens when custom inflation is on: it leaves every
 * view to the inflater's default creation (returns null).
 */
public class ViewFactory implements LayoutInflater.Factory {
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
