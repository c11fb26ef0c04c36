/*
 * Prints three generated resource ids, each padded to eight hex digits so every byte shows.
 */
import com.ixrolix.gandengyan.mi.R;

public class PrintIds {
    public static void main(String[] args) {
        System.out.printf("layout mio_activity_paylist 0x%08x%n", R.layout.mio_activity_paylist);
        System.out.printf("id tv_price                 0x%08x%n", R.id.tv_price);
        System.out.printf("string app_name             0x%08x%n", R.string.app_name);
    }
}
