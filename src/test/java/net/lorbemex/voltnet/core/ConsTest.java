/*
 * Checks the profile lookups and preference storage against the embedded profile. Names come back
 * in profile order. Lookups by position return an empty object rather than throwing when out of
 * range. A preference reads back what was stored, and an unset key reads as an empty string.
 */
package net.lorbemex.voltnet.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Arrays;

import net.lorbemex.voltnet.model.Dalviks;
import net.lorbemex.voltnet.model.Dialog_Builder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void namesComeInProfileOrder() {
        assertEquals(Arrays.asList("Local", "Second"), Cons.getServerNames(context));
        assertEquals(Arrays.asList("Direct", "Proxy"), Cons.getEntryNames(context));
        assertEquals("Default VPN", Cons.getVpnName(context));
    }

    @Test
    public void serverAtPosition() {
        Dialog_Builder second = Cons.getServer(context, 1);
        assertEquals("127.0.0.2", second.getIp());
        assertEquals("Second", second.getServer());

        // Position 2 is past the two servers; the result is an object with null fields, not an
        // exception.
        Dialog_Builder missing = Cons.getServer(context, 2);
        assertNull(missing.getIp());
        assertNull(missing.getServer());
    }

    @Test
    public void entryAtPosition() {
        Dalviks second = Cons.getEntry(context, 1);
        assertEquals("HTTP", second.getProtocol());
        assertEquals("GET", second.getMethod());
        assertEquals("Proxy", second.getName());

        // A negative position is handled the same way as one past the end.
        Dalviks missing = Cons.getEntry(context, -1);
        assertNull(missing.getProtocol());
        assertNull(missing.getName());
    }

    @Test
    public void sharedPrefReadsBackWhatWasStored() {
        // Robolectric gives each test a fresh application, so the key starts unset here.
        assertEquals("", Cons.getSharedPref(context, "payload"));
        Cons.regSharedPref(context, "payload", "GET / HTTP/1.0");
        assertEquals("GET / HTTP/1.0", Cons.getSharedPref(context, "payload"));
    }
}
