package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The onboarding screen's base activity.
 */
public class BaseActivity extends AppCompatActivity {
}
