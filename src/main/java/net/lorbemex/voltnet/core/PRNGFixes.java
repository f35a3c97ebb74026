package net.lorbemex.voltnet.core;

import android.os.Build;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.security.Security;

/**
 * The platform's SecureRandom needed a fix on API 18 and lower: there a SecureRandom backed by
 * /dev/urandom is installed as the provider of top priority. Newer releases are left as they are.
 */
public final class PRNGFixes {

    private static final File URANDOM = new File("/dev/urandom");

    public static void apply() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
            return;
        Provider provider = new Provider("LinuxPRNG", 1.0, "/dev/urandom based SecureRandom") {
        };
        provider.put("SecureRandom.SHA1PRNG", UrandomSpi.class.getName());
        Security.insertProviderAt(provider, 1);
    }

    public static class UrandomSpi extends SecureRandomSpi {

        @Override
        protected void engineSetSeed(byte[] seed) {
            try (FileOutputStream out = new FileOutputStream(URANDOM)) {
                out.write(seed);
            } catch (IOException e) {
                // Mixing in a seed is optional.
            }
        }

        @Override
        protected synchronized void engineNextBytes(byte[] bytes) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(URANDOM))) {
                in.readFully(bytes);
            } catch (IOException e) {
                throw new SecurityException("Failed to read from " + URANDOM, e);
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int size) {
            byte[] seed = new byte[size];
            engineNextBytes(seed);
            return seed;
        }
    }
}
