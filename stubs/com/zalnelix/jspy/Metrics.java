// Stand-in of the usage-statistics client: it sends nothing.
package com.zalnelix.jspy;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    public Metrics(JavaPlugin plugin) throws IOException {}

    public void start() {}

}
