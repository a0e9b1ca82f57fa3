/*
 * Collects a security question and its answer before a PIN is created. The question comes from an
 * autocomplete field backed by the security_question string array; it must be non-blank and must
 * not contain the prompt text, and the answer must be non-blank. Both values are stored with a
 * single commit. Unless the stored values still read as the placeholders, the user then moves on
 * to CreateLock. The back arrow returns to SettingActivity.
 */
package oss.gallerynew.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import oss.gallerynew.android.main.App;

public class SequrityQuestion_activity extends Activity {

    public AutoCompleteTextView text_quetion;
    public EditText edt_answerEdit;
    public ImageView goback_Screen;
    public RelativeLayout bannerads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
        String[] questions = getResources().getStringArray(R.array.security_question);
        // A raw ArrayAdapter over the string array; each suggestion is drawn with the
        // dropdown_item layout.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.dropdown_item, questions);
        text_quetion = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        edt_answerEdit = (EditText) findViewById(R.id.edt_answer);

        goback_Screen = findViewById(R.id.mid_goback);
        bannerads = findViewById(R.id.relbannerads);


        // With house ads enabled, a click on the banner opens a store page through ACTION_VIEW. If
        // no app can handle it, a toast appears instead of a crash.
        if (App.isHouseAdEnabled()){
            bannerads.setVisibility(View.GONE);
            bannerads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("market://details?id=com.example.promoapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }else {
            bannerads.setVisibility(View.GONE);
        }

        goback_Screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here means going back from SettingActivity does not reopen this form.
                Intent intent = new Intent(SequrityQuestion_activity.this, SettingActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // The adapter filters the list as the user types. The field's text is read as entered, so
        // a question the user typed is accepted as well as one picked from the list.
        text_quetion.setAdapter(adapter);

        (findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edt_answerEdit.getText().equals(null) && text_quetion.getText().equals(null)) {
                    Toast.makeText(SequrityQuestion_activity.this, "Please Enter Answer", Toast.LENGTH_SHORT).show();
                } else {
                    // String.valueOf turns each field's text into a plain String for the checks
                    // below.
                    String answer = String.valueOf(edt_answerEdit.getText());
                    String quetion = String.valueOf(text_quetion.getText());


                    // Checks run in a fixed order, question first. An empty question, an
                    // all-whitespace question or one containing the prompt each give "Please
                    // Select Question"; after that, a blank answer gives "Please Enter Answer".
                    if (!quetion.isEmpty()) {
                        String charactersOnly = quetion;

                        boolean blank = true;
                        // The same code-point whitespace scan as in ForggatePassword, stopping at
                        // the first character that is not whitespace.
                        for (int i = 0, n = charactersOnly.length(); i < n; i += Character.charCount(charactersOnly.codePointAt(i))) {
                            if (!Character.isWhitespace(charactersOnly.codePointAt(i))) {
                                // Found a non-whitespace character, not blank
                                blank = false;
                                break;
                            }
                        }

                        if (!blank) {
                            // Uses contains rather than equals, so any text with the prompt phrase
                            // inside it is rejected too.
                            if (!quetion.contains("Select Your Question")) {
                                String charactersOnlys = answer;
                                boolean answerBlank = true;
                                for (int i = 0, n = charactersOnlys.length(); i < n; i += Character.charCount(charactersOnlys.codePointAt(i))) {
                                    if (!Character.isWhitespace(charactersOnlys.codePointAt(i))) {
                                        // Found a non-whitespace character, not blank
                                        answerBlank = false;
                                        break;
                                    }
                                }

                                if (!answerBlank) {
                                    if (!answer.isEmpty()) {
                                        // The question is stored with its answer, never alone.
                                        if (App.editor != null) {
                                            App.editor.putString("SequrityQuestion", quetion);
                                        }
                                        if (App.editor != null) {
                                            App.editor.putString("SequrityAnswer", answer);
                                        }
                                        if (App.editor != null) {
                                            // One commit writes both values. If App.editor is
                                            // null, nothing is written and the check below reads
                                            // the earlier stored values.
                                            App.editor.commit();
                                        }
                                        // The user stays here with a toast only when
                                        // App.getSecurityQuestion() reports the placeholder
                                        // question and the stored answer is still the placeholder
                                        // answer. In every other case CreateLock opens.
                                        if (App.getSecurityQuestion().equals("abcdefg")) {
                                            String savedAnswer = null;
                                            SharedPreferences preferences = App.preferences;
                                            if (preferences != null) {
                                                savedAnswer = preferences.getString("SequrityAnswer", "abcd");
                                            }
                                            if (savedAnswer.equals("abcd")) {
                                                Toast.makeText(SequrityQuestion_activity.this, "Please Try After Some Time!", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        // CreateLock then collects the PIN twice and, on a match,
                                        // returns to SettingActivity.
                                        Intent intent = new Intent(SequrityQuestion_activity.this, CreateLock.class);
                                        startActivity(intent);
                                        finish();

                                    } else {
                                        Toast.makeText(SequrityQuestion_activity.this, "Please Enter Answer", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(SequrityQuestion_activity.this, "Please Enter Answer", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(SequrityQuestion_activity.this, "Please Select Question", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SequrityQuestion_activity.this, "Please Select Question", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SequrityQuestion_activity.this, "Please Select Question", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
