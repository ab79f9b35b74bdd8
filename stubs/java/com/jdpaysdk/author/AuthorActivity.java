// Stand-in for JD Pay's AuthorActivity (payment SDK not served). There is no JD Pay here: the screen closes at
// once with RESULT_CANCELED, so nothing is ever authorised or paid.
package com.jdpaysdk.author;

import android.app.Activity;
import android.os.Bundle;

public class AuthorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
