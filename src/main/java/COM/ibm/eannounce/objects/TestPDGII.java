/*
 * Runs TestPDG against the templates of generateDataII, passing every argument through unchanged
 * and adding no behavior of its own.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.sql.SQLException;

/**
 * TestPDG for the templates read by generateDataII: lines "|parent|row|action|TYPE:spec|findtype|
 * relator", where spec holds map_CODE=value terms and a blank parent is the entity of the row
 * before. Values, EXTRACT line and the existence check are those of TestPDG.
 */
public class TestPDGII
	extends TestPDG
{
	public TestPDGII(Database _db, Profile _prof, EntityItem _eiBase, OPICMList _vars, int _iDepth, String _strFile)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException
	{
		// Passes null in the slot between _vars and _iDepth, and the fixed values 1 and 4 as the
		// last two arguments; what they select is decided inside TestPDG.
		super(_db, _prof, _eiBase, _vars, null, _iDepth, _strFile, 1, 4);
	}
}
