package common.dialog;

/**
 * common.util.ChangeCardHintDialog (show and hide the soft keyboard) under the name one screen
 * imports.
 */
public class ChangeCardHintDialog extends common.util.ChangeCardHintDialog {
}
