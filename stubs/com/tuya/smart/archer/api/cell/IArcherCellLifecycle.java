// Stands in for the vendor cell-page kit ("archer"): the host page's callbacks a cell gets (Java, as
// cells take the context both as nullable and as non-null).
package com.tuya.smart.archer.api.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface IArcherCellLifecycle {
    void onCreate(Context context);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
