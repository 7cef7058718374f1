/*
 * Tests the Swing renamer end to end. Each run starts its main method on a separate thread, waits
 * for its dialog, chooses a folder in the file chooser, then dismisses the result message and
 * returns that message's text.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RenommeurTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test(timeout = 60000)
	public void renamesOnlyMarkedPlainFiles() throws Exception {
		File dir = folder.getRoot();
		for(String name : new String[] {"a (Copier).jpg", "b (Copier).png", "c.txt", "e (Copier).txt", "_small_e.txt"}) {
			new File(dir, name).createNewFile();
		}
		new File(dir, "d (Copier)").mkdir();
		assertEquals("2 fichiers renommés.", run(dir));
		String[] names = dir.list();
		Arrays.sort(names);
		// Only the marked files a and b become _small_ names. The directory, the unmarked c.txt
		// and e (Copier).txt are left alone, since _small_e.txt already exists.
		assertEquals("[_small_a.jpg, _small_b.png, _small_e.txt, c.txt, d (Copier), e (Copier).txt]", Arrays.toString(names));
		// A folder that does not exist gives zero renames and the singular message.
		assertEquals("0 fichier renommé.", run(new File(dir, "x")));
	}
	
	private String run(File dir) throws Exception {
		// Main runs off this thread so that the test can drive its modal dialogs while they block
		// it.
		Thread thread = new Thread(() -> Renommeur.main(null));
		thread.start();
		JFileChooser fc = (JFileChooser) find();
		SwingUtilities.invokeAndWait(() -> {
			fc.setSelectedFile(dir);
			fc.approveSelection();
		});
		JOptionPane pane = (JOptionPane) find();
		SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
		thread.join();
		return (String) pane.getMessage();
	}
	
	private Object find() throws Exception {
		Object[] found = new Object[1];
		while(found[0] == null) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for(Window w : Window.getWindows()) {
					if(w.isShowing() && w instanceof JDialog) {
						// The first content component of a showing dialog is taken as the chooser
						// or option pane. The loop polls every 100 ms, and the test timeout bounds
						// the wait.
						found[0] = ((JDialog) w).getContentPane().getComponent(0);
					}
				}
			});
		}
		return found[0];
	}
}
