/*
 * Lets the user pick a directory, renames each file there whose name contains " (Copier)" by
 * dropping that text and prefixing "_small_", then reports the count.
 */
package main;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Renommeur {
	
	public static void main(String[] args) {
		final JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Choisissez le répertoire.");
		fc.setCurrentDirectory(new File("."));
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		
		int returnVal = fc.showOpenDialog(null);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			File baseDir = fc.getSelectedFile();
			File [] content = baseDir.listFiles();
			int counter = 0;
			// listFiles gives null when the path can't be listed, so an empty array makes the loop
			// run zero times.
			for(File file : content == null ? new File[0] : content) {
				if(!file.isDirectory() && file.getName().contains(" (Copier)")) {
					String newName = file.getName().replace(" (Copier)", "");
					newName = file.getParent() + System.getProperty("file.separator") + "_small_" + newName;
					// Skips a name already taken, so "a (Copier).jpg" becomes "_small_a.jpg" only
					// if that file doesn't exist.
					if(!new File(newName).exists() && file.renameTo(new File(newName))) {
						counter++;
					}
				}
			}
			
			// Counts of 0 and 1 take the singular French message, 2 and up the plural; counter
			// counts only the files that renameTo really renamed.
			String message = (counter < 2) ? counter + " fichier renommé." : counter + " fichiers renommés.";
			JOptionPane.showMessageDialog(null, message);
		}
	}

}
