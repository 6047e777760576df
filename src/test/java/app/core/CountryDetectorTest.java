package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryDetectorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephony = app.getSystemService(TelephonyManager.class);

    @Test
    public void networkAndSimCountriesAreReadUppercased() throws Exception {
        shadowOf(telephony).setNetworkCountryIso("de");
        shadowOf(telephony).setSimCountryIso("fr");
        assertEquals(new CountryValidator("DE"), new CountryDetector(app).detect(0));
        assertEquals(new CountryValidator("FR"), new CountryDetector(app).detect(1));
    }

    @Test
    public void anEmptyCountryIsNone() throws Exception {
        shadowOf(telephony).setNetworkCountryIso("");
        assertNull(new CountryDetector(app).detect(0));
    }
}
