// Stand-in for the stark.common framework: a resource item (image url and name) from the content service.
package stark.common.bean;

public class StkResBean {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
