// Stand-in for AndroidX AppCompat, which no registry here serves: a plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
