// Stand-in for uCrop (com.yalantis.ucrop), which no registry here serves: the app only checks
// whether an activity is the crop screen. Nothing here starts it.
package com.yalantis.ucrop;

import androidx.appcompat.app.AppCompatActivity;

public class UCropActivity extends AppCompatActivity {
}
