package com.dalratro.westbengalboardresult.common;

import B0.y_2;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;

import h3.b_2;
import h3.e;

public class AppApplication extends Application {

    /**
     * Application.onCreate runs before any activity, service or receiver of the app is created, so
     * the persistence switch here comes ahead of their database use.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        e mFirebaseDatabase = e.a();
        // Disk persistence may only be switched on before the database is used.
        synchronized (mFirebaseDatabase) {
            if (mFirebaseDatabase.c != null) {
                throw new b_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            mFirebaseDatabase.b.g();
        }
        FirebaseMessaging.c().g.p(new y_2());
        AudienceNetworkAds.initialize(this);

    }


}
