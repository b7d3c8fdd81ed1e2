/*
 * Builds an XML list of the entities of one type that changed within a time window, and can also
 * write that list to a file. The window ends at the database's now and starts at the epoch, or for
 * a delta run at the time stored for the net VE and type. After a delta run succeeds, the stored
 * time moves to the window's end, so consecutive runs cover adjoining windows.
 */
package COM.ibm.eannounce.report;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.SQLException;

import COM.ibm.eannounce.objects.EANUtility;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Net changes of a VE (view/extract): the XML list of the entities of a type that changed (GBL9004),
 * since the last run of the net VE (delta) or since the epoch (full).
 */
public final class EANNetChanges
{
	/**
	 * Start of the window for full runs, and for delta runs that have no stored time yet, in the
	 * 26-character timestamp form.
	 */
	private static final String EPOCH = "1980-01-01-00.00.00.000000";

	private EANNetChanges()
	{
	}

	/**
	 * Builds the XML for entity type _strType under the VE named by the navigate and extract action
	 * keys. With _iDelta 1 the changes start at the last run kept in the runtime store under
	 * (_strNetVEName, _strType), which is then moved to now. The XML is also written to
	 * _strOutputPathName when one is given.
	 */
	public static StringBuffer genVEChangeXML(String _strType, Database _db, Profile _prof, String _strNavName,
		String _strExtractName, String _strNetVEName, String _strOutputPathName, int _iDelta)
		throws MiddlewareRequestException, SQLException
	{
		StringBuffer strb = new StringBuffer();
		try
		{
			_db.test(_strType != null && _strNetVEName != null, "genVEChangeXML: type or net VE name is null");
			String strNow = _db.getNow(0);
			String strLastRun = _iDelta == 1 ? _db.getRuntime(_strNetVEName, _strType) : null;
			// Example: _iDelta 0 gives from = EPOCH; _iDelta 1 with a stored time gives that time
			// trimmed; a blank stored time also falls back to EPOCH.
			String strFrom = strLastRun == null || strLastRun.trim().length() == 0 ? EPOCH : strLastRun.trim();
			ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL9004(new ReturnStatus(-1), _prof.getEnterprise(), _strType,
				strFrom, strNow));
			strb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			// The names and the type are escaped with xml(), while from and to are written as they
			// are.
			strb.append("<NETCHANGES name=\"" + xml(_strNetVEName) + "\" type=\"" + xml(_strType) + "\" navigate=\""
				+ xml(_strNavName) + "\" extract=\"" + xml(_strExtractName) + "\" delta=\"" + (_iDelta == 1)
				+ "\" from=\"" + strFrom + "\" to=\"" + strNow + "\">\n");
			// rows: change time, entity type, entity id
			for (int i = 0; i < rdrs.getRowCount(); i++)
			{
				strb.append("  <ENTITY type=\"" + xml(rdrs.getColumn(i, 1).trim()) + "\" id=\"" + rdrs.getColumnInt(i, 2)
					+ "\" changed=\"" + xml(rdrs.getColumn(i, 0)) + "\"/>\n");
			}
			strb.append("</NETCHANGES>\n");
			// The file is written before the stored time moves, so a failed write keeps the old
			// time and the next delta run repeats this window.
			if (_strOutputPathName != null && _strOutputPathName.trim().length() > 0)
			{
				Writer w = new OutputStreamWriter(new FileOutputStream(_strOutputPathName.trim()), "UTF-8");
				try
				{
					w.write(strb.toString());
				}
				finally
				{
					w.close();
				}
			}
			if (_iDelta == 1)
			{
				_db.saveRuntime(_strNetVEName, _strType, strNow);
			}
		}
		catch (MiddlewareRequestException ex)
		{
			// Passed on unchanged, so that only the other middleware errors are wrapped with the
			// method name.
			throw ex;
		}
		catch (MiddlewareException ex)
		{
			throw new MiddlewareRequestException("genVEChangeXML: " + ex.getMessage());
		}
		catch (IOException ex)
		{
			throw new MiddlewareRequestException("genVEChangeXML: cannot write " + _strOutputPathName + ": " + ex);
		}
		return strb;
	}

	/**
	 * Escapes the four characters that would break an attribute value; & is replaced first so the
	 * entities added afterwards are not escaped again. A null input gives an empty string.
	 */
	private static String xml(String _str)
	{
		if (_str == null)
		{
			return "";
		}
		return _str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
