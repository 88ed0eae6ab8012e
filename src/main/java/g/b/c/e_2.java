package g.b.c;

import androidx.appcompat.app.AppCompatActivity;

// Stands for androidx.appcompat.app.AppCompatActivity.
public class e_2 extends AppCompatActivity {
}
