package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher's activities (HomeActivity, ThemesActivity) as the shared callbacks take them. */
public abstract class BaseActivity extends AppCompatActivity {
}
