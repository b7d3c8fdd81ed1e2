/*
 * Serializable value pairing a domain code with its description, where equality and hashing depend
 * only on the code and toString shows only the description.
 */
package COM.ibm.opicmpdh.middleware;

class PDHDomain implements java.io.Serializable{
    private String m_strPDHDomain = null;
    private String m_strPDHDomainDescription = null;
    public PDHDomain(String a_strPDHDomain, String a_strPDHDomainDesc){
        m_strPDHDomain = a_strPDHDomain;
        m_strPDHDomainDescription = a_strPDHDomainDesc;
    }
    public final String dump(){
        return dump(false);
    }
    /**
     * When abDescriptionOnly is true only the description is written; otherwise two labelled lines
     * give code, then description.
     */
    public final String dump(boolean abDescriptionOnly){
        StringBuffer lsb = new StringBuffer();
        if(abDescriptionOnly==true)
            lsb.append(m_strPDHDomainDescription);
        else{
            lsb.append("PDHDomain: "+m_strPDHDomain);
            lsb.append("\nDescription: "+m_strPDHDomainDescription);
        }
        return lsb.toString();
    }
    public final String dumpFlagCode(){
        return m_strPDHDomain;
    }
    public final String toString(){
        return dump(true);
    }
    /**
     * Descriptions are ignored, so two instances sharing a code compare equal.
     */
    public final boolean equals(Object aoObj){
        return (aoObj!=null)&&
               (aoObj instanceof PDHDomain)&&
               (this.m_strPDHDomain.equals(((PDHDomain)aoObj).m_strPDHDomain));
    }
    /**
     * Uses only the code, matching equals; a null code hashes to 0.
     */
    public final int hashCode(){
        return (m_strPDHDomain==null) ? 0 : m_strPDHDomain.hashCode();
    }
    protected String getDescription(){
        return m_strPDHDomainDescription;
    }

}
