package com.zenvetec.dream;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Its content is not in this source: it opens and shows its title.
 */
public class ZENVETECMain_Screen extends AppCompatActivity {
}
