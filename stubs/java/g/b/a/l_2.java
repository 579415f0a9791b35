// Stand-in for the VPN SDK's bundled task library: a continuation that maps its task's result.
package g.b.a;

public class l_2 implements j<k_2> {
    private final g.b.i.w.k_2 mapper;

    public l_2(k_2 task, Object token, g.b.i.w.k_2 mapper) {
        this.mapper = mapper;
    }

    @Override
    public k_2 a(k_2 task) throws Exception {
        if (task.error() != null) {
            throw task.error();
        }
        return k_2.of(mapper.a(task.result()));
    }
}
