// Stand-in for the stark.common framework: a tag (hashid and name) from the content service.
package stark.common.bean;

public class StkTagResBean {

    private String hashid;
    private String name;

    public String getHashid() {
        return hashid;
    }

    public void setHashid(String hashid) {
        this.hashid = hashid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
