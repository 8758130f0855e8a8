/*
 * requestBackup marks the app's data as changed so the platform backup service schedules a backup.
 * When the agent starts, it registers a shared-preferences backup helper that backs up the named
 * preferences file under a fixed helper key.
 */
package com.sydalia.stil.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupManager;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;

public class TheBackupAgent extends BackupAgentHelper {
     public static void requestBackup(Context context) {
         BackupManager bm = new BackupManager(context);
         // Only signals a change; the backup itself runs later at a time the system chooses.
         bm.dataChanged();
     }

     @Override
     public void onCreate() {
         SharedPreferencesBackupHelper helper =
                 new SharedPreferencesBackupHelper(
                         this,
                         "com.example.stil_preferences"
                 );

         addHelper(
                 "com.example.stil_preferencesshared_preferences",
                 helper
         );
     }
 }
