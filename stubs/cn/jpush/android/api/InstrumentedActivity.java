// Stand-in for JPush's InstrumentedActivity (the push SDK's Android client is not served as a
// jar): a plain Activity, so the screens that extend it run without the push service.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
