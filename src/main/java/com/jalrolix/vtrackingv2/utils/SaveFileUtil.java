/*
 * Writes a byte array unchanged to a new file "Screenshot-<current millis>.png" in the named
 * folder under external storage. A failure while creating or writing shows a toast and prints the
 * trace instead of throwing; only closing the stream can still throw IOException.
 */
package com.jalrolix.vtrackingv2.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.jalrolix.vtrackingv2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveFileUtil {

    public void savedDecodedImageString(Context context,String folderName, byte[] base64) throws IOException {
        FileOutputStream os = null;
        try {

            long timeStamp = System.currentTimeMillis();
            // The folder is not created here; if it is missing, createNewFile fails and the toast
            // is shown.
            File file = new File(Environment.getExternalStorageDirectory()  + File.separator + folderName+"/Screenshot-" + timeStamp + ".png");
            file.createNewFile();

            os = new FileOutputStream(file);
            os.write(base64);
            os.flush();
        }catch (Exception ex){
            Toast.makeText(context, context.getString(R.string.save_file_er), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }finally {
            if (os != null) {
                os.close();
            }
        }

    }
}
