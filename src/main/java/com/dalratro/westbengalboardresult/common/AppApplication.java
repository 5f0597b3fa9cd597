package com.dalratro.westbengalboardresult.common;

import com.dalratro.westbengalboardresult.R;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import database.Database;

public class AppApplication extends Application {

    /**
     * Application.onCreate runs before any activity, service or receiver of the app is created, so
     * the persistence switch here comes ahead of their database use.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        Database mFirebaseDatabase = Database.getInstance();
        // Disk persistence may only be switched on before the database is used.
        synchronized (mFirebaseDatabase) {
            // Throws DatabaseException once the database is in use.
            mFirebaseDatabase.setPersistenceEnabled(true);
        }
        // On a device Firebase's init provider has already made the default app, and this returns
        // it; where no provider runs, this makes it.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.messaging_topic));
        AudienceNetworkAds.initialize(this);

    }


}
