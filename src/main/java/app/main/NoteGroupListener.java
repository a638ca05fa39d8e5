package app.main;

/**
 * What the label rows and note cards are given to report to: the home screen's MainViewModel,
 * which their bindings also receive as the viewModel variable.
 */
public interface NoteGroupListener {
}
