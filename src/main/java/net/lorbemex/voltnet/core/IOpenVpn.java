/*
 * Runs a proxied connection as a started, unbound service: each start command reads a server IP
 * from the intent, builds a Config pointing at that IP on port 8080 with the saved payload, and
 * runs a MyOpenVPN instance on a new thread. The instance's log callback stops the service when
 * the proxy reports an established connection or a closed socket, and onDestroy then stops the
 * instance if it is still running. A failure during setup ends the service without starting the
 * thread.
 */
package net.lorbemex.voltnet.core;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import net.lorbemex.voltnet.activities.DisconnectVPN;

@SuppressWarnings("ALL")
public class IOpenVpn extends Service {

    private String ip;
    Config conf;
    MyOpenVPN myOpenVPN;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        try {

            // A missing extra gives a null ip, which makeConfig turns into the proxy string
            // "null:8080" rather than an error.
            this.ip = intent.getStringExtra("server_ip");
            this.conf = new Config();

            makeConfig();

            setMyOpenVPN(new MyOpenVPN(conf) {
                @Override
                public void onLogReceived(String msg, int level, Exception e) {

                    super.onLogReceived(msg, level, e);
                    // The service is done once the proxy answers or the socket closes
                    if (msg.contains("HTTP/1.0 200 Connection established")) {
                        IOpenVpn.this.stopSelf();
                    } else if (msg.contains("Erro no servidor. Socket is closed")) {
                        IOpenVpn.this.stopSelf();
                    }

                    Log.i("IOpenVpn", msg);
                }

            });
            // If anything above throws, stopSelf is called and the Asynk start below is skipped.
            myOpenVPN.setPayload(Cons.getSharedPref(this, "payload"));
        } catch (Exception ex) {
          stopSelf();
          return Service.START_NOT_STICKY;
        }

        new Asynk().execute();

        return Service.START_NOT_STICKY;
    }

    /**
     * The task only spawns a plain Thread for myOpenVPN and returns at once, so the connection
     * outlives the task and must be stopped through onDestroy.
     */
    class Asynk extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            new Thread(myOpenVPN).start();
            return null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions are swallowed here, including the NullPointerException raised when
        // onStartCommand failed before myOpenVPN was set.
        try {

            if(myOpenVPN.isRunning())
            {
                myOpenVPN.stop();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Stops OpenVPNService only if it appears among running services; on newer Android versions
     * getRunningServices reports only the caller's own services.
     */
    public void disConnectVPN() {

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (OpenVPNService.class.getName().equals(service.service.getClassName())) {
                Intent stopIntent = new Intent(this, OpenVPNService.class);
                stopService(stopIntent);
            }
        }

    }

    public void killProcess() {

        try {
            Intent intent = new Intent(this, DisconnectVPN.class);
            // A service has no task of its own: the activity needs a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {
            Log.d("IOpenVpn", ex.getMessage());
        }


    }

    private void makeConfig() {


        conf.setrProxy(ip + ":8080");
        conf.setPayload(Cons.getSharedPref(this, "payload"));

    }

    public void setMyOpenVPN(MyOpenVPN myOpenVPN) {
        this.myOpenVPN = myOpenVPN;
    }

}
