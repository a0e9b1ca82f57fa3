package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens' base: AppCompatActivity under the name the screens use.
 */
public class BaseActivity extends AppCompatActivity {
}
