/*
 * Command-line entry point. It reads the XML file named by the first argument with dom4j, wraps
 * the document in a HelpXML window and shows it at 600 by 500.
 */
import com.telsano.help.HelpXML;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;

public class RamHelpDemo {
        public static void main(String args[]) {
		// With no argument, it prints the usage line and exits with status 1 before any parsing.
		if (args.length == 0 || args[0] == null ) {
			System.out.println("Usage : java RamHelpDemo <file-path/file-name.xml>");
			System.exit(1);
		}
		try {
			SAXReader r = new SAXReader(false) ;
			// Turning off external general and parameter entities stops the parser from loading
			// outside resources that the document names.
			r.setFeature("http://xml.org/sax/features/external-general-entities", false);
			r.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The file: prefix turns the path into a URL string, so docs/a.xml becomes
			// file:docs/a.xml.
			Document doc = r.read("file:" + args[0]) ;

			HelpXML  hp  = new HelpXML(doc);
			hp.setSize(600, 500);
			hp.setVisible(true);
		} catch (Exception e) {
			System.out.println("Error while trying to parse XML File");
			e.printStackTrace();
		}
        }
}
