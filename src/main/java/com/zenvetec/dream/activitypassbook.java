package com.zenvetec.dream;

import androidx.appcompat.app.AppCompatActivity;

public class activitypassbook extends AppCompatActivity {
}
