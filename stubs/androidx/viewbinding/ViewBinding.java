// Stand-in for androidx.viewbinding (not served here): the type that the generated binding
// classes in com.mitario.cards.databinding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
