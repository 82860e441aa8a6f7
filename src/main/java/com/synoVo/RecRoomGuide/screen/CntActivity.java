/*
 * Shows one item's cover image, name and guide text, then loads a banner ad. While the cover
 * loads, a spinner stays visible; Glide hides it once the image is ready. The item data is read
 * straight from Config.jsonData, so the splash screen must have filled it first.
 */
package com.synoVo.RecRoomGuide.screen;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.synoVo.RecRoomGuide.Config;
import com.synoVo.RecRoomGuide.R;
import com.synoVo.RecRoomGuide.adss.Bnr;

/**
 * Detail screen for one item. "position" indexes Config.jsonData.items. "result" is handed back
 * unchanged when Back is pressed.
 */
public class CntActivity extends AppCompatActivity {
    private int result;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texte);

        TextView name = findViewById(R.id.name_draw);
        TextView guide = findViewById(R.id.guideTXT);

        Bundle extras = getIntent().getExtras();
        // With no extras, the views keep their layout defaults and result stays 0, but the banner
        // still loads.
        if (extras != null){
            // getInt yields 0 when the key is missing, so item 0 is shown; the value must be a
            // valid index into items.
            int position = extras.getInt("position");
            result = extras.getInt("result");
            ImageView cover = findViewById(R.id.cover_draw);
            // thumbnail(0.25f) first shows a copy at a quarter of full size while the full image
            // loads.
            Glide.with(this).load(Config.jsonData.items.get(position).getCover_draw()).thumbnail(0.25f).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide still put the drawable into the
                            // ImageView.
                            findViewById(R.id.animationView).setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the spinner is left visible; false keeps Glide's own
                            // error handling.
                            return false;
                        }
            }).into(cover);

            name.setText(Config.jsonData.items.get(position).getName_draw());
            guide.setText(Config.jsonData.items.get(position).getGuide());
        }

        loadBanner();
    }

    private void loadBanner() {
        Bnr bnr = new Bnr(this, this);
        bnr.loadBnr();
    }

    @Override
    public void onBackPressed() {
        // The result goes back with RESULT_OK so the calling screen receives it in its activity
        // result.
        Intent i = new Intent();
        i.putExtra("result", result);
        setResult(RESULT_OK, i);
        finish();
    }
}
