package com.brarefen.board.ui.draw01;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Drawing screen: a save button above a white canvas. Save writes the canvas as a PNG in the
 * files dir and returns RESULT_OK with its path in the "image" extra; back returns
 * RESULT_CANCELED with no data.
 */
public class CreateCanvasActivity extends Activity {
    private DrawView drawView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        root.addView(save, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        drawView = new DrawView(this);
        root.addView(drawView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void save() {
        File file = new File(getFilesDir(), "canvas_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = drawView.toBitmap();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            bitmap.recycle();
        }
        setResult(RESULT_OK, new Intent().putExtra("image", file.getAbsolutePath()));
        finish();
    }
}
