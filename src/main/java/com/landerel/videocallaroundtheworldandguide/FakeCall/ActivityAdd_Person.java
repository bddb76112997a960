/*
 * Collects a name and number from two text fields and, through two gallery pick requests, the URIs
 * of a photo and a video. onActivityResult keeps those URIs in fields until Save is tapped. Save
 * trims both texts and stops when either is empty. Otherwise it writes one row through
 * DatabaseHandler.addContact and closes the screen. The photo and video are optional, so a contact
 * saved without picking them stores null for path and videoPath.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;

/**
 * Adds a fake-call contact: name, number, and a photo and a video picked from the gallery.
 */
public class ActivityAdd_Person extends AppCompatActivity {
    /**
     * Request codes that onActivityResult uses to tell a returned photo from a returned video;
     * they only need to differ from each other.
     */
    private static final int PICK_PHOTO = 1;
    private static final int PICK_VIDEO = 2;
    private EditText nameEdit;
    private EditText phoneEdit;
    private ImageView contactPhoto;
    /**
     * URI strings of the last picked photo and video; both stay null until a pick succeeds, and a
     * later pick of the same kind replaces the earlier one.
     */
    private String path;
    private String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        contactPhoto = findViewById(R.id.contactPhoto);
        findViewById(R.id.pickPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
            }
        });
        findViewById(R.id.pickVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), PICK_VIDEO);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameEdit.getText().toString().trim();
                String number = phoneEdit.getText().toString().trim();
                // Only name and number are required; because of the trim above, whitespace-only
                // input counts as empty, so "  " shows the toast and keeps the screen open.
                if (name.isEmpty() || number.isEmpty()) {
                    Toast.makeText(ActivityAdd_Person.this, "Please enter name and number", Toast.LENGTH_SHORT).show();
                    return;
                }
                new DatabaseHandler(ActivityAdd_Person.this).addContact(new RowItems(name, number, path, videoPath));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no URI, leaves any earlier choice in place.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == PICK_PHOTO) {
            path = data.getData().toString();
            contactPhoto.setImageURI(data.getData());
        } else if (requestCode == PICK_VIDEO) {
            videoPath = data.getData().toString();
        }
    }
}
