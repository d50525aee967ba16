package ui.dialog;

/**
 * common.format.ChangeCardHintDialog (amount formatting) under the name one screen imports.
 */
public class ChangeCardHintDialog extends common.format.ChangeCardHintDialog {
}
