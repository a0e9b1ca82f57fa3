/*
 * Lets the user regain access by answering the stored security question; a correct answer opens
 * CreateLock so a new PIN can be set. The static openedFromUnlock and openedFromPinLock flags are
 * set by the screen that opens this one and decide where the back arrow leads. They stay set until
 * the next caller overwrites them.
 */
package oss.gallerynew.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import oss.gallerynew.android.main.App;

public class ForggatePassword extends Activity {

    public TextView questionlabel;
    public TextView btnSubmit;
    public EditText answerEdit;
    /**
     * Set by CreateUnLock and PinlockViewActivity just before they start this screen.
     */
    public static boolean openedFromUnlock = false;
    public static boolean openedFromPinLock = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forggtepassword);

        this.questionlabel = (TextView) findViewById(R.id.lbl_question);
        this.answerEdit = (EditText) findViewById(R.id.edt_answer);
        this.btnSubmit = (TextView) findViewById(R.id.btn_submit);

        ((ImageView) findViewById(R.id.mid_goback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // openedFromPinLock wins if both flags are true. If neither is true, the click
                // returns and the screen stays open.
                if (openedFromPinLock) {

                    intent = new Intent(ForggatePassword.this, PinlockViewActivity.class);
                } else if (!openedFromUnlock) {
                    return;
                }
                else{

                    intent = new Intent(ForggatePassword.this, CreateUnLock.class);
                }

                startActivity(intent);
                finish();
            }
        });
        // The placeholder value means no question has been saved, so the label keeps the text from
        // the layout.
        if (!App.getSecurityQuestion().equals("abcdefg")) {
            this.questionlabel.setText(App.getSecurityQuestion());
        }



        this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input does nothing and shows no message.
                if (answerEdit.getText().equals(null) || answerEdit.getText().toString().isEmpty()) {

                } else {
                    String charactersOnly = answerEdit.getText().toString();

                    boolean blank = true;
                    // Steps by code point, so a surrogate pair counts as one character, and stops
                    // at the first character that is not whitespace. Example: "  " stays blank and
                    // is ignored, while " a" is not blank.
                    for (int i = 0, n = charactersOnly.length(); i < n; i += Character.charCount(charactersOnly.codePointAt(i))) {
                        if (!Character.isWhitespace(charactersOnly.codePointAt(i))) {
                            // Found a non-whitespace character, not blank
                            blank = false;
                            break;
                        }
                    }

                    if (!blank) {
                        String savedAnswer = null;
                        SharedPreferences preferences = App.preferences;
                        if (preferences != null) {
                            savedAnswer = preferences.getString("SequrityAnswer", "abcd");
                        }
                        // The comparison is neither trimmed nor case-insensitive, so " a" does not
                        // match a stored "a".
                        if (savedAnswer.equals(answerEdit.getText().toString())) {
                            Toast.makeText(ForggatePassword.this, "Your Answer Right!", Toast.LENGTH_SHORT).show();
                            // CreateLock resets its counters in onCreate, so the new PIN is
                            // entered twice from the start.
                            Intent intent = new Intent(ForggatePassword.this, CreateLock.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(ForggatePassword.this, "Your Answer Wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

}
